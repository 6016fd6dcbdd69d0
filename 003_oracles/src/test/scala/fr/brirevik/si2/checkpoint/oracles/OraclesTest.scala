/*
 * Checks the Oracles reference functions on lists of integers, strings and pairs, and on binary
 * codes given as lists of Bit.
 */
package fr.brirevik.si2.checkpoint.oracles

import org.junit.Assert._
import org.junit.Test

import Oracles._

class OraclesTest {

  @Test def oraclesSurLesListes(): Unit = {
    val mots = List("a", "bcd", "", "ef")
    assertEquals(List(1, 3, 0, 2), oraclelisteLongueurs(mots))
    assertEquals(List(true, false, false, true), oraclelisteParites(List(0, -3, 7, -4)))
    assertEquals(List(1, -1), oracleincremente(List(0, -2)))
    assertEquals(List(false, true), oracleflip(List(true, false)))
    assertEquals(List(4, -2), oracledouble(List(2, -1)))
    assertEquals(List(-2, 0, 3), oracleopposes(List(2, 0, -3)))
    assertEquals(List(-4, 0), oracleelementsPairs(List(-4, -3, 0, 5)))
    assertEquals(List(0, 5), oracleelementsPositifs(List(-4, 0, 5)))
    assertEquals(2, oraclecompte(3)(List(3, 1, 3)))
    assertEquals((0, 4), (oraclesomme(Nil), oraclesomme(List(5, -1))))
    assertEquals(List(1, 3), oraclequeLesVrais(List((true, 1), (false, 2), (true, 3))))
    assertEquals(List("ef", "", "bcd", "a"), oraclerenverse(mots))
    // nbZeros with 2 is true for a list holding two zeros and false for one holding a single zero.
    assertEquals((true, false), (oraclenbZeros(List(0, 1, 0), 2), oraclenbZeros(List(0), 2)))
    assertEquals((true, false), (oraclesommeEgalA(List(2, 3), 5), oraclesommeEgalA(Nil, 1)))
    assertEquals((List("a", "bcd"), List("", "ef")), (oraclelesPremiers(2, mots), oraclesaufPremiers(2, mots)))
    assertEquals((true, false), (oraclebonneLongueur(mots, 4), oraclebonneLongueur(mots, 3)))
    assertEquals(List(9, 2, 9), oracleremplace(List(1, 2, 1), 1, 9))
    assertEquals(6, oraclesommeLongueurs(mots))
    assertEquals(4, oraclesommePremieresComposantes(List((1, 7), (3, 8))))
    // listeDec counts down to 0 and gives Nil for a negative start.
    assertEquals((List(3, 2, 1, 0), Nil), (oraclelisteDec(3), oraclelisteDec(-1)))
    assertEquals(List(4, 2, 0), oraclelisteDecPairs(5))
  }

  @Test def oraclesSurLesCodesBinaires(): Unit = {
    // Codes are read with the last bit lowest: One, Zero is even, Zero, One is odd, and the empty
    // code is not even.
    assertEquals((true, false, false), (oraclecodeEntierPair(List(One, Zero)), oraclecodeEntierPair(List(Zero, One)), oraclecodeEntierPair(Nil)))
    // premierBitNonNul gives the index of the first One, or the length when there is none: 2 for
    // Zero, Zero and 0 for Nil.
    assertEquals((1, 2, 0), (oraclepremierBitNonNul(List(Zero, One)), oraclepremierBitNonNul(List(Zero, Zero)), oraclepremierBitNonNul(Nil)))
    assertEquals((List(One, Zero, One, Zero), Nil), (oracledoubler(List(One, Zero, One)), oracledoubler(Nil)))
    // shiftLeft keeps the length: two bits leave on the left and two Zeros enter on the right.
    assertEquals(List(One, Zero, Zero), oracleshiftLeft(2, List(One, One, One)))
    assertEquals(List(One, Zero), oraclecomplement(List(Zero, One)))
  }
}
