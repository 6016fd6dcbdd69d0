package fr.brirevik.si2.examples

import fr.brirevik.si2.adnmatchlib._

/** Lit une séquence au clavier, une autre dans le fichier args(0), et analyse
  * l'expression rationnelle args(1).
  */
object AdnExemple extends App {
  println("Séquence ?")
  println(s"lireSequence() = ${lireSequence()}")
  println(s"lireSequenceFichier(${args(0)}) = ${lireSequenceFichier(args(0))}")
  println(s"litRExp(${args(1)}) = ${litRExp(args(1))}")
}
