/*
 * Prints a few Oracles results on a word list, an integer list and a four-bit code, each beside
 * the call that produced it.
 */
package fr.brirevik.si2.examples

import fr.brirevik.si2.checkpoint.oracles._

/** Affiche quelques oracles sur des listes et sur des codes binaires. */
object OraclesExemple extends App {
  import Oracles._

  val mots = List("si", "deux", "oracles")
  /**
   * -2 and the two zeros are even, and the two zeros also match the count 2 passed to nbZeros.
   */
  val nombres = List(3, -2, 0, 7, 0)
  println(s"listeLongueurs($mots) = ${oraclelisteLongueurs(mots)}")
  println(s"elementsPairs($nombres) = ${oracleelementsPairs(nombres)}")
  println(s"somme($nombres) = ${oraclesomme(nombres)}")
  println(s"nbZeros($nombres, 2) = ${oraclenbZeros(nombres, 2)}")
  println(s"listeDecPairs(5) = ${oraclelisteDecPairs(5)}")

  /**
   * Ends with Zero, so by the reading OraclesTest checks, this code is even.
   */
  val code: List[Bit] = List(Zero, One, One, Zero)
  println(s"codeEntierPair($code) = ${oraclecodeEntierPair(code)}")
  println(s"premierBitNonNul($code) = ${oraclepremierBitNonNul(code)}")
  println(s"doubler($code) = ${oracledoubler(code)}")
  println(s"shiftLeft(2, $code) = ${oracleshiftLeft(2, code)}")
  println(s"complement($code) = ${oraclecomplement(code)}")
}
