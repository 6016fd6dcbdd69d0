/*
 * Checks the si2 helpers: math keeps value types, moreAssertions fails only on some throwables,
 * and testerApp.AppInit returns before the App's main ends. AppBavarde, held open by the Bavarde
 * latches, shows which thread ran main.
 */
package fr.brirevik.si2

import java.io.ByteArrayOutputStream
import java.util.concurrent.{CountDownLatch, TimeUnit}

import org.junit.Assert._
import org.junit.Test

/** Latches shared with AppBavarde, whose own fields only exist once its main runs. */
object Bavarde {
  val depart = new CountDownLatch(1)
  val fin = new CountDownLatch(1)
  @volatile var fil: Thread = null
}

object AppBavarde extends App {
  Bavarde.fil = Thread.currentThread
  // Blocks main until the test counts down depart, or 5 s pass, so AppInit can be seen returning
  // first.
  Bavarde.depart.await(5, TimeUnit.SECONDS)
  println("sortie")
  Console.err.println("erreur")
  Bavarde.fin.countDown()
}

class LibTest {

  @Test def mathGardeLeTypeDesValeurs(): Unit = {
    val m: Float = math.max(1f, 3.5f, 2f)
    assertEquals(3.5f, m, 0f)
    assertEquals(7, math.max(7, -2))
    assertEquals(180.0, math.toDegrees(scala.math.Pi), 1e-9)
    assertEquals(2.5f, math.toFloat(2.5), 0f)
    // toInt cuts toward zero: -2.7 gives -2, not -3.
    assertEquals(-2, math.toInt(-2.7))
    for (_ <- 1 to 1000) assertTrue(math.nextStrictPositiveInt() > 0)
  }

  /**
   * True only when corps throws an AssertionError; a normal return gives false, and any other
   * throwable escapes and fails the test.
   */
  private def echoue(corps: => Unit): Boolean =
    try { corps; false } catch { case _: AssertionError => true }

  @Test def moreAssertionsNEchouentQueSurLesBonsCas(): Unit = {
    assertTrue(echoue(moreAssertions.isDefined(???)))
    assertTrue(echoue(moreAssertions.isDefined(throw new NoClassDefFoundError)))
    assertFalse(echoue(moreAssertions.isDefined(throw new IllegalStateException)))
    assertFalse(echoue(moreAssertions.isDefined(1)))
    assertTrue(echoue(moreAssertions.noRTE(throw new StackOverflowError)))
    assertFalse(echoue(moreAssertions.noRTE(1)))
  }

  @Test def appInitLanceMainSansLAttendre(): Unit = {
    val vu = new ByteArrayOutputStream
    Console.withOut(vu) { Console.withErr(vu) { new testerApp.AppInit(AppBavarde) } }
    // fin still at 1 means main had not finished when AppInit returned.
    assertEquals(1, Bavarde.fin.getCount)
    Bavarde.depart.countDown()
    assertTrue(Bavarde.fin.await(5, TimeUnit.SECONDS))
    assertNotSame(Thread.currentThread, Bavarde.fil)
    assertEquals("", vu.toString)
  }
}
