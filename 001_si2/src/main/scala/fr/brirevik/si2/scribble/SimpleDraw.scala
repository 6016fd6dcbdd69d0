package fr.brirevik.si2.scribble

import processing.core.PApplet

/** A really simple class for draw inside processing.
  *
  * This code and the library are heavily based on Gogui, a pedagogic Java
  * library.
  *
  * @constructor Create a new SimpleDraw context.
  * @param _img The image to be drawn
  */
private class SimpleDraw(_img: Image) extends  PApplet {
  // Taken before WA.pa is set and released only after the first draw. When no permit is free, a
  // following construction blocks here until this window has drawn.
  WA.semaphore.acquire()
  WA.pa = this
  val util = new Util(this)

  override def settings(): Unit = {}

  override def setup(): Unit = {
    surface.setTitle("")
    val (w,h)=(_img.width, _img.height)
    surface.setResizable(true)
    // Rounds up plus one pixel, e.g. width 10.2 gives 12. Resizing is then locked.
    surface.setSize(w.ceil.toInt+1, h.ceil.toInt+1)
    surface.setResizable(false)
    background(255, 255, 255, 0)
    noFill()
  }

  override def draw(): Unit = {
    util.drawImage(_img)
    // Draws once. The permit is returned only after the image is drawn.
    noLoop()
    WA.semaphore.release()
  }

  def main(args: Array[String]): Unit = {}

}

/** A really simple class for draw inside processing.
  *
  * This code and the library are heavily based on Gogui, a pedagogic Java
  * library.
  *
  * @constructor Create a new SimpleDrawTitle context.
  * @param _img The image to be drawn
  * @param title The window title
  */
private class SimpleDrawTitle(_img: Image, title: String) extends PApplet {
  // Same locking as SimpleDraw around WA.pa.
  WA.semaphore.acquire()
  WA.pa = this
  val util = new Util(this)

  override def settings(): Unit = {}

  override def setup(): Unit = {
    surface.setTitle(title)
    val (w,h)=(_img.width, _img.height)
    surface.setResizable(true)
    surface.setSize(w.ceil.toInt+1, h.ceil.toInt+1)
    surface.setResizable(false)
    background(255, 255, 255, 0)
    noFill()
  }

  override def draw(): Unit = {
    util.drawImage(_img)
    noLoop()
    WA.semaphore.release()
  }

  def main(args: Array[String]): Unit = {}

}
