/** Name space of the <strong>Scribble</strong> Project
  *
  */
package fr.brirevik.si2

import processing.core.PApplet
import processing.core.PApplet._

/** == Overview ==
  * this package is a DSL for building image and animations
  * Using PApplet and processing
  *
  */
package object scribble {

  /** Definition of a color in the RGBA space
    * @constructor create a new color by giving values of RGBA
    * @param red color in [0,255]
    * @param green color in [0,255]
    * @param blue color in [0,255]
    * @param alpha color in [0,255]; 0 is transparent and 255 is opaque (no transparency)
    */
  case class Color(red: Int, green: Int, blue: Int, alpha: Int) {
    // The check runs when the color is built, so a channel below 0 or above 255, alpha included,
    // throws IllegalArgumentException before any drawing happens.
    require(validRGB(red) && validRGB(green) && validRGB(blue) && validRGB(alpha),
      "Bad color, parameters must be in [0;255] ")
    /**
     * Both bounds are inclusive: 0 and 255 pass, while -1 and 256 fail.
     */
    private def validRGB(i: Int): Boolean = 0 <= i && i <= 255
  }

  /* predefined colors */
  val BLACK = Color(0, 0, 0, 255)
  val WHITE = Color(255, 255, 255, 255)
  /**
   * Every predefined color here has alpha 255 except TRANSPARENT, whose alpha of 0 makes it fully
   * see-through whatever its RGB values.
   */
  val TRANSPARENT = Color(0, 0, 0, 0)
  val RED = Color(255, 0, 0, 255)
  val GREEN = Color(0, 255, 0, 255)
  val BLUE = Color(0, 0, 255, 255)

  /**
   * Each combinator reads only some cases: BesideAlign acts on Top and Bottom, BelowAlign on Left
   * and Right, and anything else in those two means centered; OnAlign matches all five.
   */
  sealed trait Alignment
  case object Left extends Alignment
  case object Right extends Alignment
  case object Center extends Alignment
  case object Top extends Alignment
  case object Bottom extends Alignment

  /*****************************************************************
    * Image definition
    */
  /** type Image
    * the abstract data type for the Scribble DSL
    *
    */
  sealed trait Image {
    /**
     * width and height give the bounding box, center is half of it and is used as the rotation
     * pivot, and vertices lists corner points that Rotate turns to find the rotated bounding box.
     */
    private[scribble] val width: Float
    private[scribble] val height: Float
    private[scribble] val center: (Float, Float)
    private[scribble] val vertices: Seq[(Float, Float)]
    /* abstract function used to defines interpreters like draw, bigbang,... for images */
    private[scribble] def toAImage(x: Float, y: Float): AImage
    /* Normalize rotations: nested Rotate nodes are merged */
    private[scribble] def normRot(): Image
  }

  /** Base image which is nothing
    */
  case object Empty extends Image {
    /**
     * With zero size, Empty is the neutral start of the folds in beside, below and on:
     * Beside(Empty, a) is as wide and as tall as a alone.
     */
    private[scribble] lazy val width = 0f
    private[scribble] lazy val height = 0f
    private[scribble] lazy val center = (0f, 0f)
    private[scribble] lazy val vertices = Seq((0f, 0f))
    /**
     * An empty image yields AEmpty wherever it is placed.
     */
    private[scribble] def toAImage(x: Float, y: Float): AImage = AEmpty
    private[scribble] def normRot(): Image = this
  }

  /** Basic shape: Rectangle
    * @constructor create a new rectangle by giving values of width and height
    * @param w width of the rectangle
    * @param h height of the rectangle
    */
  case class Rectangle(w: Float, h: Float) extends Image {
    private[scribble] lazy val width: Float = w
    private[scribble] lazy val height: Float = h
    private[scribble] lazy val center = (width / 2, height / 2)
    private[scribble] lazy val vertices = {
      // The corners are in local coordinates with the origin at the top-left: top-left,
      // bottom-left, top-right, then bottom-right.
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }
    /**
     * x and y are the top-left corner chosen by the enclosing combinator; the root starts wherever
     * draw's sketch puts it.
     */
    private[scribble] def toAImage(x: Float, y: Float): AImage = ARectangle(x, y, w, h)
    private[scribble] def normRot(): Image = this
  }

  /** Basic shape: Circle
    * @constructor create a new circle by giving its radius
    * @param s radius of the circle
    */
  case class Circle(s: Float) extends Image {
    /**
     * The bounding box is a square of side 2s. For example, Circle(5) is 10 by 10 with center (5,
     * 5), while toAImage still receives the radius s.
     */
    private[scribble] lazy val width = 2 * s
    private[scribble] lazy val height = 2 * s
    private[scribble] lazy val center = (s, s)
    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }
    private[scribble] def toAImage(x: Float, y: Float): AImage = ACircle(x, y, s)
    private[scribble] def normRot(): Image = this
  }

  /** Basic shape: Triangle
    * @constructor create a new equilateral triangle by giving values of side
    * @param s side of the triangle
    */
  case class Triangle(s: Float) extends Image {
    private[scribble] lazy val width = s
    /**
     * For an equilateral triangle the height is s·√3/2, so a side of 10 gives a height of about
     * 8.66.
     */
    private[scribble] lazy val height = s * (sqrt(3.0f) / 2)
    private[scribble] lazy val center = (width / 2, height / 2)
    private[scribble] lazy val vertices = {
      // Unlike the box shapes, these are the real triangle corners: the base runs along the bottom
      // edge and the apex sits at the top middle, so a rotation measures the triangle itself.
      Seq((0f, height), (width, height), (width / 2, 0f))
    }
    private[scribble] def toAImage(x: Float, y: Float): AImage = ATriangle(x, y, s)
    private[scribble] def normRot(): Image = this
  }

  /**
   * s is the text size; it is reused as the height, and the width is measured through the sketch.
   */
  case class Text(t: String, s: Int) extends Image {
    private[scribble] lazy val width = {
      // The check sits inside the lazy width, so Text("a", 0) is built without error and fails
      // only when its width is first needed.
      require(s > 0)
      (
        if (t == "") {
          0f
        } else {
          // the text width is only known once the sketch is ready, so retry until it is
          val pa: PApplet = WA.pa
          // The loop ends only once textWidth returns a positive value. A NullPointerException
          // thrown by any of the sketch calls is swallowed and the measurement is tried again.
          var done: Boolean = false
          var textW: Float = 0f;
          while (!done && textW <= 0) {
            try {
              // pushStyle and popStyle surround textSize, so measuring does not leave the sketch's
              // current text size changed.
              pa.pushStyle()
              pa.textSize(s)
              textW = pa.textWidth(t);
              pa.popStyle()
              if (textW > 0)
                done = true
            }
            catch {
              case _: NullPointerException => ()
            }
          }
          // The ensuring clause checks that either branch produced a non-negative width.
          textW;
        }).ensuring((res: Float) => res >= 0)
    }
    private[scribble] lazy val height: Float = s;
    private[scribble] lazy val center = ((width / 2), (height / 2))

    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }
    private[scribble] def toAImage(x: Float, y: Float): AImage = AText(x, y, t, s)
    private[scribble] def normRot(): Image = this
  }

  case class FromFile(filename: String) extends Image {
    import java.awt.image.BufferedImage
    import java.io.File
    import javax.imageio.ImageIO

    /**
     * The file is decoded only on first access to img, which happens when width or height is first
     * needed; a read failure therefore shows up at that first size query.
     */
    private[scribble] lazy val img: BufferedImage = ImageIO.read(new File(filename))
    private[scribble] lazy val width = img.getWidth.toFloat
    private[scribble] lazy val height = img.getHeight.toFloat
    private[scribble] lazy val center = ((width / 2), (height / 2))

    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }

    /**
     * The interpreted node gets the file name, not the decoded picture.
     */
    private[scribble] def toAImage(x: Float, y: Float): AImage = AFromFile(x, y, filename)
    private[scribble] def normRot(): Image = this
  }
  /* Image combinators for placement */
  /** Compose two images horizontally, and vertically centered on the left image First parameter will be on the left
    * @param left image on the left side
    * @param right image on the right side
    */
  case class Beside(left: Image, right: Image) extends Image {
    /**
     * Widths add and the height is the taller child: Rectangle(10,20) beside Circle(5) is 20 wide
     * and 20 tall.
     */
    private[scribble] lazy val width = left.width + right.width
    private[scribble] lazy val height = math.max(left.height, right.height)
    private[scribble] lazy val center = ((width / 2), (height / 2))
    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }
    /**
     * Each child is centered vertically in the combined height. With heights 20 and 10 at y = 0,
     * the left child starts at y = 0 and the right one at y = 5, x + left.width.
     */
    private[scribble] def toAImage(x: Float, y: Float): AImage = ABeside(left.toAImage(x, y + height / 2 - left.height / 2),
      right.toAImage(x + left.width, y + height / 2 - right.height / 2))
    private[scribble] def normRot(): Image = Beside(left.normRot(), right.normRot())
  }

  case class BesideAlign(align: Alignment, left: Image, right: Image) extends Image {
    private[scribble] lazy val width = left.width + right.width
    private[scribble] lazy val height = math.max(left.height, right.height)
    private[scribble] lazy val center = ((width / 2), (height / 2))
    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }
    /**
     * Top puts both children at y, Bottom puts each at y + height − its own height, and any other
     * alignment falls back to vertical centering as in Beside.
     */
    private[scribble] def toAImage(x: Float, y: Float): AImage = {
      align match {
        case Top => ABeside(left.toAImage(x, y), right.toAImage(x + left.width, y));
        case Bottom => ABeside(left.toAImage(x, y + height - left.height), right.toAImage(x + left.width, y + height - right.height));
        case _ => ABeside(left.toAImage(x, y + height / 2 - left.height / 2),
          right.toAImage(x + left.width, y + height / 2 - right.height / 2));
      }
    }
    private[scribble] def normRot(): Image = BesideAlign(align, left.normRot(), right.normRot())
  }
  /** Compose two images vertically, and horizontally centered on the top image First parameter will be on the top
    * Note that below(img1, below(img2, img3)) is equivalent to below(below(img1, img2), img3)
    * @param top image on the top side
    * @param bottom image on the bottom side
    */
  case class Below(top: Image, bottom: Image) extends Image {
    /**
     * Width is the wider child and heights add; the top child always starts at y and the bottom
     * child at y + top.height.
     */
    private[scribble] lazy val width = math.max(top.width, bottom.width)
    private[scribble] lazy val height = top.height + bottom.height
    private[scribble] lazy val center = ((width / 2), (height / 2))
    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }
    /**
     * Both children are centered horizontally: with widths 30 and 10 at x = 0, the top starts at x
     * = 0 and the bottom at x = 10.
     */
    private[scribble] def toAImage(x: Float, y: Float): AImage = ABelow(top.toAImage(x + width / 2 - top.width / 2, y),
      bottom.toAImage(x + width / 2 - bottom.width / 2, y + top.height))
    private[scribble] def normRot(): Image = Below(top.normRot(), bottom.normRot())
  }

  case class BelowAlign(align: Alignment, top: Image, bottom: Image) extends Image {
    private[scribble] lazy val width = math.max(top.width, bottom.width)
    private[scribble] lazy val height = top.height + bottom.height
    private[scribble] lazy val center = ((width / 2), (height / 2))
    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }
    private[scribble] def toAImage(x: Float, y: Float): AImage = {
      align match {
        // Left puts both at x and Right puts each at x + width − its own width; Top, Bottom and
        // Center all center horizontally.
        case Left => ABelow(top.toAImage(x, y), bottom.toAImage(x, y + top.height));
        case Right => ABelow(top.toAImage(x + width - top.width, y), bottom.toAImage(x + width - bottom.width, y + top.height));
        case _ => ABelow(top.toAImage(x + width / 2 - top.width / 2, y),
          bottom.toAImage(x + width / 2 - bottom.width / 2, y + top.height));
      }
    }
    private[scribble] def normRot(): Image = BelowAlign(align, top.normRot(), bottom.normRot())
  }

  /** Overlay two images, and they are centered
    * @param front image on the front
    * @param back image on the back
    */
  case class On(front: Image, back: Image) extends Image {
    /**
     * The overlay is as large as the larger image in each direction, so neither image is clipped.
     */
    private[scribble] lazy val width = math.max(front.width, back.width)
    private[scribble] lazy val height = math.max(front.height, back.height)
    private[scribble] lazy val center = ((width / 2), (height / 2))
    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }
    /**
     * Both images are centered in the shared box. For Circle(5) on Rectangle(30,20) at (0,0), the
     * front starts at (10,5) and the back at (0,0).
     */
    private[scribble] def toAImage(x: Float, y: Float): AImage = AOn(front.toAImage(x + width / 2 - front.width / 2, y + height / 2 - front.height / 2),
      back.toAImage(x + width / 2 - back.width / 2, y + height / 2 - back.height / 2))
    private[scribble] def normRot(): Image = On(front.normRot(), back.normRot())
  }

  case class OnAlign(align: Alignment, front: Image, back: Image) extends Image {
    private[scribble] lazy val width = math.max(front.width, back.width)
    private[scribble] lazy val height = math.max(front.height, back.height)
    private[scribble] lazy val center = ((width / 2), (height / 2))
    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }

    private[scribble] def toAImage(x: Float, y: Float): AImage = {
      align match {
        // Top aligns the top edges and centers horizontally, Right and Left align a side edge and
        // center vertically, Bottom aligns the bottom edges, and Center behaves like On.
        case Top => AOn(front.toAImage(x + width / 2 - front.width / 2, y), back.toAImage(x + width / 2 - back.width / 2, y));
        case Right => AOn(front.toAImage(x + width - front.width, y + height / 2 - front.height / 2), back.toAImage(x + width - back.width, y + height / 2 - back.height / 2));
        case Left => AOn(front.toAImage(x, y + height / 2 - front.height / 2), back.toAImage(x, y + height / 2 - back.height / 2));
        case Bottom => AOn(front.toAImage(x + width / 2 - front.width / 2, y + height - front.height), back.toAImage(x + width / 2 - back.width / 2, y + height - back.height));
        case Center => AOn(front.toAImage(x + width / 2 - front.width / 2, y + height / 2 - front.height / 2), back.toAImage(x + width / 2 - back.width / 2, y + height / 2 - back.height / 2));

      }
    }
    private[scribble] def normRot(): Image = OnAlign(align, front.normRot(), back.normRot())

  }

  /**
   * The back image's top-left is placed at (offx, offy) from the front's. A negative offset
   * instead shifts the front by its absolute value, so nothing lands left of x or above y. With
   * front width 10 and back width 20, offx = 5 gives width 25, and offx = -5 gives width 20 with
   * the front at x + 5.
   */
  case class OnBackAt(front: Image, back: Image, offx: Float, offy: Float) extends Image {
    private[scribble] lazy val width = {
      if (offx >= 0) math.max(front.width, offx + back.width)
      else math.max(back.width, -offx + front.width)
    }
    private[scribble] lazy val height = {
      if (offy >= 0) math.max(front.height, offy + back.height)
      else math.max(back.height, -offy + front.height)
    }
    private[scribble] lazy val center = ((width / 2), (height / 2))
    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }
    private[scribble] def toAImage(x: Float, y: Float): AImage = AOn(front.toAImage(if (offx >= 0) x else x - offx, if (offy >= 0) y else y - offy),
      back.toAImage(if (offx >= 0) x + offx else x, if (offy >= 0) y + offy else y))
    private[scribble] def normRot(): Image = OnBackAt(front.normRot(), back.normRot(), offx, offy)
  }

  /**
   * This mirrors OnBackAt: the offset places the front relative to the back, and a negative offset
   * shifts the back instead.
   */
  case class OnFrontAt(front: Image, back: Image, offx: Float, offy: Float) extends Image {
    private[scribble] lazy val width = {
      if (offx >= 0) math.max(back.width, offx + front.width)
      else math.max(front.width, -offx + back.width)
    }
    private[scribble] lazy val height = {
      if (offy >= 0) math.max(back.height, offy + front.height)
      else math.max(front.height, -offy + back.height)
    }
    private[scribble] lazy val center = ((width / 2), (height / 2))
    private[scribble] lazy val vertices = {
      Seq((0f, 0f), (0f, height), (width, 0f), (width, height))
    }
    private[scribble] def toAImage(x: Float, y: Float): AImage = AOn(front.toAImage(if (offx >= 0) x + offx else x, if (offy >= 0) y + offy else y),
      back.toAImage(if (offx >= 0) x else x - offx, if (offy >= 0) y else y - offy))
    private[scribble] def normRot(): Image = OnFrontAt(front.normRot(), back.normRot(), offx, offy)
  }

  /**
   * The geometry comes unchanged from the wrapped image, so only the interpreted node gains the
   * fill color.
   */
  case class FillColor(i: Image, color: Color) extends Image {
    private[scribble] lazy val width: Float = i.width
    private[scribble] lazy val height: Float = i.height
    private[scribble] lazy val center = i.center
    private[scribble] lazy val vertices = i.vertices
    private[scribble] def toAImage(x: Float, y: Float): AImage = AFillColor(i.toAImage(x, y), color)
    private[scribble] def normRot(): Image = FillColor(i.normRot(), color)
  }

  /**
   * As with FillColor, the size and corners pass through and only the line color is added around
   * the interpreted child.
   */
  case class LineColor(i: Image, color: Color) extends Image {
    private[scribble] lazy val width: Float = i.width
    private[scribble] lazy val height: Float = i.height
    private[scribble] lazy val center = i.center
    private[scribble] lazy val vertices = i.vertices
    private[scribble] def toAImage(x: Float, y: Float): AImage = ALineColor(i.toAImage(x, y), color)
    private[scribble] def normRot(): Image = LineColor(i.normRot(), color)
  }

  /**
   * A standard 2D rotation of a point around center by angle in radians. For example, (10,0)
   * around (0,0) by π/2 gives about (0,10).
   */
  private[scribble] def rotate_coord(xy: (Float, Float), center: (Float, Float), angle: Float): (Float, Float) = {
    val xx = (xy._1 - center._1) * cos(angle) - (xy._2 - center._2) * sin(angle) + center._1
    val yy = (xy._1 - center._1) * sin(angle) + (xy._2 - center._2) * cos(angle) + center._2
    (xx, yy)
  }
  case class Rotate(i: Image, degrees: Float) extends Image {
    /**
     * This is a strict val read at construction from the lazy vertices, which are the inner
     * image's corners, turned about the inner center. So building Rotate over Text already
     * triggers the text-width measurement.
     */
    private[scribble] val ncorners = vertices.map(p => rotate_coord(p, i.center, radians(degrees)))
    /**
     * The size is the extent of the rotated corners. For Rectangle(10,20) turned 90°, the corners
     * land on x in [-5,15] and y in [5,15], giving width 20 and height 10.
     */
    private[scribble] lazy val width: Float = { val x = ncorners.map(p => p._1); x.max - x.min }
    private[scribble] lazy val height: Float = { val y = ncorners.map(p => p._2); y.max - y.min }
    private[scribble] lazy val center = ((width / 2), (height / 2))
    /**
     * The corners stay the inner image's unrotated ones, so rotation is always computed from the
     * original shape and never from a previous bounding box.
     */
    private[scribble] lazy val vertices = i.vertices
    private[scribble] def toAImage(x: Float, y: Float): AImage =
      // The inner image is interpreted at the origin, and ARotate receives the target position,
      // the angle converted to radians and negated, the inner center and the unrotated corners.
      ARotate(x, y, i.toAImage(0, 0), -radians(degrees), i.center, vertices)
    /**
     * Rotate(Rotate(a,30),60) becomes Rotate(a,90) and is normalized again, so chains of any depth
     * collapse to one node; otherwise normalization continues into the child.
     */
    private[scribble] def normRot(): Image = i match {
      case Rotate(i, d) => Rotate(i, degrees + d).normRot()
      case _ => Rotate(i.normRot(), degrees)
    }
  }

  /* Primitives for building images */
  def beside(imgs: Image*): Image = imgs.foldLeft[Image](Empty)(Beside)
  /**
   * Like beside, this folds from Empty into a left-nested tree: besideAlign(Top, a, b) is
   * BesideAlign(Top, BesideAlign(Top, Empty, a), b), and no arguments give Empty.
   */
  def besideAlign(align: Alignment, imgs: Image*): Image = imgs.foldLeft[Image](Empty)(BesideAlign(align, _, _))
  def below(imgs: Image*): Image = imgs.foldLeft[Image](Empty)(Below)
  def belowAlign(align: Alignment, imgs: Image*): Image = imgs.foldLeft[Image](Empty)(BelowAlign(align, _, _))
  /**
   * The running result is the front argument, so on(a, b) is On(On(Empty, a), b): earlier images
   * are in front of later ones.
   */
  def on(imgs: Image*): Image = imgs.foldLeft[Image](Empty)(On)
  def onAlign(align: Alignment, imgs: Image*): Image = imgs.foldLeft[Image](Empty)(OnAlign(align, _, _))
  /**
   * Unlike the folding helpers, the two offset overlays take exactly two images.
   */
  def onBackAt(front: Image, back: Image, offx: Float, offy: Float): Image = OnBackAt(front, back, offx, offy)
  def onFrontAt(front: Image, back: Image, offx: Float, offy: Float): Image = OnFrontAt(front, back, offx, offy)
  def fillColor(img: Image, color: Color): Image = FillColor(img, color)
  def lineColor(img: Image, color: Color): Image = LineColor(img, color)
  def rotate(img: Image, degrees: Float): Image = Rotate(img, degrees)

  // Drawing and animating images
  def draw(img: Image): Unit = {
    // Rotations are merged before the image reaches the sketch.
    // The first element of the arguments is the sketch name given to Processing.
    PApplet.runSketch(Array("SimpleDraw"), new SimpleDraw(img.normRot()))
  }
  /**
   * This works like the one-argument draw, but passes the title to the sketch as well.
   */
  def draw(img: Image, title: String): Unit = {
    PApplet.runSketch(Array("SimpleDrawTitle"), new SimpleDrawTitle(img.normRot(), title))
  }

  /**
   * Named cases cover special keys, and KeyAscii carries any other key as its character.
   */
  sealed trait Key
  case object KeyUp extends Key
  case object KeyDown extends Key
  case object KeyLeft extends Key
  case object KeyRight extends Key
  case object KeyReturn extends Key
  case object KeyEsc extends Key
  case object KeyDelete extends Key
  case class KeyAscii(c: Char) extends Key

  /**
   * Events are what Universe.react receives; mouse events carry the pointer position as floats.
   */
  sealed trait Event
  case class KeyPressed(k: Key) extends Event
  case class MouseClick(x: Float, y: Float) extends Event
  case class MouseMove(x: Float, y: Float) extends Event

  /** generic type for the universe status
    */
  trait Universe[State] {

    /**
     * WIDTH, HEIGHT and name are given by each universe; init is the starting state, react returns
     * the next state for an event, toImage renders a state, and stopWhen tests whether to end.
     */
    val WIDTH: Int
    val HEIGHT: Int
    val name: String

    def init: State
    def toImage(s: State): Image
    def stopWhen(s: State): Boolean
    def react(s: State, e: Event): State;

  }

  /* internal count for bigbang applications, only one bigbang allowed */
  private var nbApp: Int = 0

  def bigbang[State](u: Universe[State]): Unit = {
    // Only the first call starts a sketch, and the counter is raised afterwards; any later call
    // just prints a message on standard error and returns.
    if (nbApp == 0) {
      // As in draw, the array's first element is the sketch name handed to Processing.
      PApplet.runSketch(Array("SimpleBigBang"), new SimpleBigBang[State](u))
      nbApp = nbApp + 1
    }
    else {
      System.err.println("Dans un programme, un seul appel à bigbang est autorisé.")
    }
  }

}
