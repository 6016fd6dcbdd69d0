package fr.brirevik.si2.examples

import fr.brirevik.si2.scribble._

/** Dessine une image, puis lance un univers : un disque que les flèches
  * déplacent et qu'un clic amène sous la souris, jusqu'à ce qu'il touche le
  * bord droit.
  */
object ScribbleExemple extends App {
  val maison = below(
    fillColor(Triangle(60), RED),
    beside(fillColor(Rectangle(40, 40), BLUE), Circle(10)),
    Text("Scribble", 16))
  draw(beside(maison, rotate(Rectangle(20, 60), 45)), "Exemple Scribble")

  bigbang(new Universe[(Float, Float)] {
    val WIDTH = 300
    val HEIGHT = 200
    val name = "Exemple bigbang"
    val rayon = 15f

    def init: (Float, Float) = (WIDTH / 2f, HEIGHT / 2f)
    def toImage(s: (Float, Float)): Image =
      onFrontAt(fillColor(Circle(rayon), GREEN), Rectangle(WIDTH, HEIGHT), s._1 - rayon, s._2 - rayon)
    def stopWhen(s: (Float, Float)): Boolean = s._1 + rayon >= WIDTH
    def react(s: (Float, Float), e: Event): (Float, Float) = e match {
      case KeyPressed(KeyLeft) => (s._1 - 10, s._2)
      case KeyPressed(KeyRight) => (s._1 + 10, s._2)
      case KeyPressed(KeyUp) => (s._1, s._2 - 10)
      case KeyPressed(KeyDown) => (s._1, s._2 + 10)
      case MouseClick(x, y) => (x, y)
      case _ => s
    }
  })
}
