package fr.brirevik.si2.scribble

/** Laid-out image returned by Image.toAImage: each (x, y) is the top-left corner of that part's
  * bounding box, in the sketch's coordinates.
  */
private[scribble] sealed trait AImage
private[scribble] case object AEmpty extends AImage
private[scribble] case class ARectangle(x: Float, y: Float, w: Float, h: Float) extends AImage
private[scribble] case class ACircle(x: Float, y: Float, radius: Float) extends AImage
private[scribble] case class ATriangle(x: Float, y: Float, side: Float) extends AImage
private[scribble] case class AText(x: Float, y: Float, text: String, size: Int) extends AImage
private[scribble] case class AFromFile(x: Float, y: Float, filename: String) extends AImage
private[scribble] case class ABeside(left: AImage, right: AImage) extends AImage
private[scribble] case class ABelow(top: AImage, bottom: AImage) extends AImage
private[scribble] case class AOn(front: AImage, back: AImage) extends AImage
private[scribble] case class AFillColor(img: AImage, color: Color) extends AImage
private[scribble] case class ALineColor(img: AImage, color: Color) extends AImage
/** A child laid out at (0, 0), turned by angle (radians) about center, then moved so that the
  * top-left of its turned vertices lands on (x, y).
  */
private[scribble] case class ARotate(x: Float, y: Float, img: AImage, angle: Float,
                                     center: (Float, Float), vertices: Seq[(Float, Float)]) extends AImage
