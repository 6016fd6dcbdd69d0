/*
 * Checks the adnmatchlib parsers: reading a base sequence from the keyboard or from a file, and
 * parsing regular expressions, with the messages each prints captured by affiche.
 */
package fr.brirevik.si2.adnmatchlib

import java.io.{ByteArrayOutputStream, File, StringReader}
import java.nio.file.Files

import fr.brirevik.si2.adnmatch._
import org.junit.Assert._
import org.junit.Test

class ParseTest {

  /** Renvoie le résultat de f et ce qu'il affiche. */
  private def affiche[R](f: => R): (R, String) = {
    val sortie = new ByteArrayOutputStream
    val r = Console.withOut(sortie)(f)
    (r, sortie.toString.trim)
  }

  /**
   * Feeds ligne, ended by a newline, as keyboard input to lireSequence.
   */
  private def clavier(ligne: String) = Console.withIn(new StringReader(ligne + "\n"))(affiche(lireSequence()))

  @Test def lireSequenceLitUneLigne(): Unit = {
    assertEquals((Some(List(G, A, T, T, A, C, A)), ""), clavier("GATTACA"))
    assertEquals((None, "Base X inconnue"), clavier("GAXT"))
  }

  @Test def lireSequenceFichierIgnoreBlancsEtCasse(): Unit = {
    val f = File.createTempFile("sequence", ".txt")
    f.deleteOnExit()
    // Blanks and line breaks are skipped and lowercase bases accepted; an unknown base is reported
    // in uppercase with the file's path.
    Files.write(f.toPath, "ga tt\nACa\n".getBytes)
    assertEquals((Some(List(G, A, T, T, A, C, A)), ""), affiche(lireSequenceFichier(f.getPath)))
    Files.write(f.toPath, "GAu".getBytes)
    assertEquals((None, s"Fichier ${f.getPath}: base U inconnue"), affiche(lireSequenceFichier(f.getPath)))
  }

  @Test def litRExpAnalyseLesExpressions(): Unit = {
    assertEquals((Some(Repete(Choix(UneBase(A), UneBase(T)))), ""), affiche(litRExp("(A|T)*")))
    assertEquals(Some(Concat(NFois(Concat(UneBase(A), UneBase(C)), 3), Nqb)), litRExp("(AC){3}."))
    assertEquals((Some(Vide), Some(Impossible)), (litRExp("%"), litRExp("@")))
    // A|T|G may group either way, so both trees are accepted, with a warning printed.
    val (r, message) = affiche(litRExp("A|T|G"))
    assertTrue(Set[RExp](Choix(Choix(UneBase(A), UneBase(T)), UneBase(G)), Choix(UneBase(A), Choix(UneBase(T), UneBase(G))))(r.get))
    assertEquals("WARNING: la chaîne A|T|G est ambigüe. Ajoutez des parenthèses pour remédier au problème.", message)
    // An unknown base or an empty string gives None.
    assertEquals((None, None), (litRExp("AX"), litRExp("")))
  }
}
