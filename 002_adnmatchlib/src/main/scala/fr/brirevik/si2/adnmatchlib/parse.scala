package fr.brirevik.si2
import adnmatch._

import scala.io.StdIn.readLine
import com.codecommit.gll._

/** Objet qui regroupe les fonctions de lecture et d'analyse syntaxique */
package object adnmatchlib {

  /** Exception qui signale la rencontre d'une base non autorisée.*/
  private case object BaseNonReconnue extends Exception

  /**
    * Un parser pour les expressions rationnelles. On utilise le type RExp pour
    * cela il faut importer adnmatch._
    */
  private object RExpParser extends RegexParsers {

    private val letter: Parser[RExp] = "A" ^^ ( _ => UneBase(A) ) | "T" ^^ ( _ => UneBase(T) )  | "G" ^^ ( _ => UneBase(G) ) | "C" ^^ ( _ => UneBase(C) )

    private val dot: Parser[RExp] = "." ^^ { case "." => Nqb }

    // Lazy because the rule refers to itself; it is left-recursive and has no precedence, so the
    // GLL parser can return several parse trees for one input.
    lazy private [adnmatchlib] val rexp: Parser[RExp]
       =  (rexp <~ "*" ^^ (re => Repete(re))  | rexp ~ rexp ^^ { case (x1, x2) => Concat(x1, x2) }
          |  rexp ~ ("{" ~> "\\d+".r <~ "}") ^^ { case (x, n) => NFois(x, n.toInt) }
          | rexp ~ "|" ~ rexp ^^ { (r1, _, r2) => Choix(r1, r2) }
          | letter
          | dot
          | "%" ^^ (_ => Vide)
          |  "@" ^^ (_ => Impossible)
          | "(" ~> rexp <~ ")")
  }

    /**
      * Tente de lire une séquence d'ADN depuis le clavier Renvoie Some[List[Base]]
      * si la lecture de réussi ou None sinon.
      */
    def lireSequence(): Option[List[Base]] = {
      // Unlike the file reader, nothing is uppercased or trimmed here, so lowercase letters and
      // spaces are rejected.
      val ligne = readLine
      if (ligne == null) return None // fin de l'entrée
      val contenu: List[Char] = ligne.toList

      try Some(contenu.map {
        case 'A' => A
        case 'T' => T
        case 'C' => C
        case 'G' => G
        // Throwing stops the map at the first bad character. An empty line gives Some(Nil).
        case c   => println(s"Base $c inconnue"); throw BaseNonReconnue
      }) catch {
        case BaseNonReconnue => None
      }
    }

    import scala.io.Source

    /**
      * Lit une séquence d'ADN depuis le fichier filename. Renvoie Some[List[Base]]
      * si la lecture de réussi ou None sinon.
      */
    def lireSequenceFichier(filename: String): Option[List[Base]] = {
      val source = Source.fromFile(filename)
      val contenu = try source.mkString finally source.close()
      // On enlève les blancs, retours à la ligne, tabulations, et autres
      // espaces fantaisistes pour ne conserver que les bases.
      val cseq = contenu.replaceAll("\\s|\\r\\n|\\r|\\n|\\t", "").toUpperCase.toList

      // Uppercasing lets lowercase bases in the file be accepted.
      try Some(cseq.map {
        case 'A' => A
        case 'T' => T
        case 'C' => C
        case 'G' => G
        case c   => println(s"Fichier $filename: base $c inconnue"); throw BaseNonReconnue
      }) catch {
        case BaseNonReconnue => None
      }
    }

    /**
      * Tente de lire une expression rationnelle de la chaîne entrée s
      * Renvoie Some[RExp] si la lecture de réussi ou None sinon.
      */
    def litRExp(s: String): Option[RExp] = {
      // Note : seule la partie syntaxique est effectuée ici
      val srexp = RExpParser.rexp(s)

      // The parser yields every successful parse. The first one is kept, and any others trigger
      // the ambiguity warning.
      srexp.headOption match {
        case Some(Success(r,_)) => { // une analyse syntaxique a réussi
          if (!srexp.tail.isEmpty) // examine les autres résultats possibles
            println(s"WARNING: la chaîne $s est ambigüe. Ajoutez des parenthèses pour remédier au problème.")
          Some(r)
        }
        case _ => {
          None
        }
      }
    }

  }
