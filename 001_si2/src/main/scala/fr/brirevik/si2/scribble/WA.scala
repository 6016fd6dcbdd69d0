package fr.brirevik.si2.scribble

import java.util.concurrent.Semaphore

import processing.core.PApplet

/** State shared by the sketches. */
private[scribble] object WA {
  /** The current sketch, on which Text.width measures texts; unset (null) until a sketch is built. */
  @volatile var pa: PApplet = null
  /** Taken by each sketch when it is built, released after its first draw. */
  val semaphore: Semaphore = new Semaphore(1)
}
