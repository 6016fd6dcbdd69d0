package fr.brirevik.si2.scribble

import processing.core.PApplet
import processing.core.PConstants.{BACKSPACE, CODED, ESC, RETURN}

/** A really simple class for bigBang UI (based on processing).
  *
  * This code and the library are heavily based on Gogui, a pedagogic Java
  * library.
  *
  * @constructor Create a new bigBang UI.
  * @param u a Universe to show
  */
private class SimpleBigBang[State](u: Universe[State]) extends PApplet {
  val util = new Util(this)
  // Same locking as SimpleDraw around WA.pa, so that a window still being set up measures its
  // texts on itself and not on this sketch.
  WA.semaphore.acquire()
  WA.pa = this
  val scene: Image = new LineColor(
    new FillColor(
      new Rectangle(u.WIDTH,u.HEIGHT),
      TRANSPARENT),
    TRANSPARENT)
  var state: State = u.init

  override def settings(): Unit = {
    size(u.WIDTH, u.HEIGHT)
    // Draws only when an event handler calls redraw, not every frame.
    noLoop()
  }

  override def setup(): Unit = {
    surface.setTitle(u.name)
    background(255)
    noFill()
  }

  private val back: Char = BACKSPACE
  private val esc: Char = ESC

  case class UnsupportedKeyException(m: String) extends Exception

  def keycode2Key(code: Int): Key = {
    // Coded keys are read from keyCode. An unmatched one throws, and keyPressed swallows that,
    // leaving the state unchanged.
    if (key == CODED)
      keyCode match {
        case java.awt.event.KeyEvent.VK_ENTER => KeyReturn
        // VK_ENTER is 10, so carriage return (RETURN) is mapped to KeyReturn separately.
        case RETURN => KeyReturn
        case java.awt.event.KeyEvent.VK_LEFT => KeyLeft
        case java.awt.event.KeyEvent.VK_UP => KeyUp
        case java.awt.event.KeyEvent.VK_RIGHT => KeyRight
        case java.awt.event.KeyEvent.VK_DOWN => KeyDown
        case _ => throw UnsupportedKeyException("Key " + key + " unsupported. Please report.")
      }
    else
      if ('\n' == key) return KeyReturn
      else if (back == key) return KeyDelete
      else if (esc == key) return KeyEsc
      else return KeyAscii(key)
  }

  override def mouseMoved(): Unit = {
    // Once stopWhen holds, events no longer change the state, but the window is still redrawn.
    if (u.stopWhen(state) == false)
      state = u.react(state, MouseMove(mouseX, mouseY))
    redraw()
  }

  override def mousePressed(): Unit = {
    if (u.stopWhen(state) == false)
      state = u.react(state, MouseClick(mouseX, mouseY))
    redraw()
  }

  override def keyPressed(): Unit = {
    if (u.stopWhen(state) == false)
      try {
        state = u.react(state, KeyPressed(keycode2Key(key)))
      } catch {
        case UnsupportedKeyException(m) => ()
      }
    redraw()
  }

  override def draw(): Unit = {
    // Clears the previous frame so moved shapes leave no trail.
    background(255)
    util.drawImage(On(u.toImage(state).normRot(), scene))
    if (frameCount == 1) WA.semaphore.release()
  }

  def main(args: Array[String]): Unit = {}

}
