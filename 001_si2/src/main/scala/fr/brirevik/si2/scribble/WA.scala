package fr.brirevik.si2.scribble

import java.util.concurrent.Semaphore

import processing.core.PApplet

/** State shared by the sketches. */
private[scribble] object WA {
  /** The current sketch, unset (null) until a sketch is built; Text.width waits for it. */
  @volatile var pa: PApplet = null
  /** Taken by a SimpleDraw or SimpleDrawTitle when built, released after its first draw. */
  val semaphore: Semaphore = new Semaphore(1)
}
