/*
 * Checks scribble end to end: the layout of composed images, draw's window, title and pixels, and
 * bigbang's events, stop and single-call rule. Sketches run on other threads, so each test waits,
 * on the WA semaphore or by polling, before reading pixels with pa.get.
 */
package fr.brirevik.si2.scribble

import java.awt.Frame
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import javax.swing.SwingUtilities

import org.junit.Assert._
import org.junit.Test
import processing.core.{PApplet, PConstants}
import processing.event.{KeyEvent, MouseEvent}

class ScribbleTest {

  /**
   * Polls every 20 ms for up to 10 s; a condition still false then fails the test.
   */
  private def attendre(condition: => Boolean): Unit = {
    val fin = System.currentTimeMillis + 10000
    while (!condition && System.currentTimeMillis < fin) Thread.sleep(20)
    assertTrue("délai dépassé", condition)
  }

  /** Waits for the first draw of the sketch built by draw, and returns it. */
  private def dessine(lancer: => Unit): PApplet = {
    lancer
    // The sketch holds the permit until its first draw, so acquire waits for that draw; releasing
    // at once frees the permit for the next sketch.
    WA.semaphore.acquire()
    WA.semaphore.release()
    WA.pa
  }

  private def titre(pa: PApplet): String =
    SwingUtilities.getWindowAncestor(pa.getSurface.getNative.asInstanceOf[java.awt.Component])
      .asInstanceOf[Frame].getTitle

  /**
   * Opaque ARGB ints, as pa.get returns them.
   */
  private val rouge = 0xFFFF0000
  private val blanc = 0xFFFFFFFF
  private val bleu = 0xFF0000FF

  @Test def composeSelonLesCommentaires(): Unit = {
    val tourne = rotate(Rectangle(10, 20), 90)
    assertEquals((20f, 10f), (tourne.width, tourne.height))
    val cote = beside(Rectangle(5, 10), Rectangle(5, 30))
    assertEquals((10f, 30f), (cote.width, cote.height))
    // The shorter rectangle is centred on the taller: y = (30 - 10) / 2 = 10.
    assertEquals(ABeside(ABeside(AEmpty, ARectangle(0, 10, 5, 10)), ARectangle(5, 0, 5, 30)), cote.toAImage(0, 0))
    // An offset of -4 puts the back 4 left of the front, so the front moves to x = 4; y = 3 moves
    // only the back.
    assertEquals(AOn(ARectangle(4, 0, 2, 2), ARectangle(0, 3, 10, 5)),
      onBackAt(Rectangle(2, 2), Rectangle(10, 5), -4, 3).toAImage(0, 0))
    try { Color(0, 0, 300, 255); fail() } catch { case _: IllegalArgumentException => () }
  }

  @Test def drawMontreLImage(): Unit = {
    val pa = dessine(draw(on(fillColor(Circle(20), RED), fillColor(Rectangle(40, 40), BLUE))))
    assertEquals((41, 41), (pa.width, pa.height))
    // (20, 20) is the circle's centre; (2, 2) is a corner that the circle leaves blue.
    assertEquals((rouge, bleu), (pa.get(20, 20), pa.get(2, 2)))
  }

  @Test def drawAvecTitreMontreFichierRotationEtTexte(): Unit = {
    val fichier = File.createTempFile("carre", ".png")
    fichier.deleteOnExit()
    val carre = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB)
    val pinceau = carre.createGraphics
    pinceau.setColor(java.awt.Color.RED)
    pinceau.fillRect(0, 0, 20, 20)
    ImageIO.write(carre, "png", fichier)
    // the blue 10 x 40 rectangle turned a quarter lies from x = 20 to 60, y = 5 to 15; the text below
    val img = below(beside(FromFile(fichier.getPath), rotate(fillColor(Rectangle(10, 40), BLUE), 90)), Text("Si2", 20))
    val pa = dessine(draw(img, "titre"))
    assertEquals("titre", titre(pa))
    assertEquals((61, 41), (pa.width, pa.height))
    assertEquals((rouge, bleu, blanc), (pa.get(10, 10), pa.get(25, 10), pa.get(40, 2)))
    // A dark pixel below row 20 shows the text, drawn in the line colour.
    assertTrue((0 until 60).exists(x => (21 until 40).exists(y => pa.brightness(pa.get(x, y)) < 64)))
  }

  @Test def bigbangReagitJusquALArret(): Unit = {
    val recus = new java.util.concurrent.LinkedBlockingQueue[Event]
    val u = new Universe[Int] {
      val WIDTH = 200
      val HEIGHT = 100
      val name = "univers"
      def init: Int = 0
      def toImage(s: Int): Image = fillColor(Rectangle(20 + 20 * s, 20), RED)
      def stopWhen(s: Int): Boolean = s >= 6
      // The state counts events, so the rectangle grows 20 wider per event and the run stops at
      // the sixth.
      def react(s: Int, e: Event): Int = { recus.put(e); s + 1 }
    }
    bigbang(u)
    val pa = WA.pa
    attendre(pa.frameCount > 1)
    assertEquals(("univers", 200, 100), (titre(pa), pa.width, pa.height))
    assertEquals(rouge, pa.get(100, 50))
    assertEquals(blanc, pa.get(60, 50))

    def souris(action: Int, x: Int, y: Int): Unit =
      pa.postEvent(new MouseEvent(null, 0, action, 0, x, y, PConstants.LEFT, 1))
    def touche(k: Char, code: Int): Unit = pa.postEvent(new KeyEvent(null, 0, KeyEvent.PRESS, 0, k, code))
    souris(MouseEvent.MOVE, 10, 20)
    souris(MouseEvent.PRESS, 30, 40)
    touche(PConstants.CODED, java.awt.event.KeyEvent.VK_LEFT)
    touche('\n', 10)
    touche(8.toChar, 8)
    touche('a', 65)
    touche('b', 66)
    // 'b' is absent: after 'a' the state is 6 and stopWhen holds.
    assertEquals(List(MouseMove(10, 20), MouseClick(30, 40), KeyPressed(KeyLeft), KeyPressed(KeyReturn),
      KeyPressed(KeyDelete), KeyPressed(KeyAscii('a'))), recus.toArray.toList)
    // After six events the rectangle is 20 + 20 * 6 = 140 wide and reaches x = 60.
    attendre(pa.get(60, 50) == rouge)

    val erreurs = new java.io.ByteArrayOutputStream
    val err = System.err
    System.setErr(new java.io.PrintStream(erreurs, true, "UTF-8"))
    // stderr is restored even if bigbang throws; a second call only prints the message and keeps
    // the first sketch.
    try bigbang(u) finally System.setErr(err)
    assertEquals("Dans un programme, un seul appel à bigbang est autorisé.", erreurs.toString("UTF-8").trim)
    assertSame(pa, WA.pa)
  }
}
