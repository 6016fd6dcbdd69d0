package fr.brirevik.si2.scribble

import processing.core.{PApplet, PImage}
import processing.core.PConstants.{LEFT, TOP}

/** Draws images with the Processing calls of the sketch pa.
  *
  * @constructor Create a drawer for a sketch.
  * @param pa the sketch that draws
  */
private[scribble] class Util(pa: PApplet) {
  /** Files already loaded by this sketch, so that a redraw reads none of them again. */
  private val images = scala.collection.mutable.Map[String, PImage]()

  /** Draws img with the top-left of its bounding box at (0, 0). */
  def drawImage(img: Image): Unit = drawAImage(img.toAImage(0, 0))

  private def drawAImage(a: AImage): Unit = a match {
    case AEmpty => ()
    case ARectangle(x, y, w, h) => pa.rect(x, y, w, h)
    case ACircle(x, y, r) => pa.ellipse(x + r, y + r, 2 * r, 2 * r)
    case ATriangle(x, y, s) =>
      val h = Triangle(s).height
      pa.triangle(x, y + h, x + s, y + h, x + s / 2, y)
    case AText(x, y, t, s) =>
      pa.pushStyle()
      pa.textSize(s)
      pa.textAlign(LEFT, TOP)
      // the text is shown in the line colour, the fill being off by default
      pa.fill(pa.g.strokeColor)
      pa.text(t, x, y)
      pa.popStyle()
    case AFromFile(x, y, filename) => pa.image(images.getOrElseUpdate(filename, pa.loadImage(filename)), x, y)
    case ABeside(left, right) => drawAImage(left); drawAImage(right)
    case ABelow(top, bottom) => drawAImage(top); drawAImage(bottom)
    case AOn(front, back) => drawAImage(back); drawAImage(front)
    case AFillColor(i, c) =>
      pa.pushStyle()
      pa.fill(c.red, c.green, c.blue, c.alpha)
      drawAImage(i)
      pa.popStyle()
    case ALineColor(i, c) =>
      pa.pushStyle()
      pa.stroke(c.red, c.green, c.blue, c.alpha)
      drawAImage(i)
      pa.popStyle()
    case ARotate(x, y, i, angle, center, vertices) =>
      val turned = vertices.map(p => rotate_coord(p, center, angle))
      pa.pushMatrix()
      pa.translate(x - turned.map(_._1).min + center._1, y - turned.map(_._2).min + center._2)
      pa.rotate(angle)
      pa.translate(-center._1, -center._2)
      drawAImage(i)
      pa.popMatrix()
  }
}
