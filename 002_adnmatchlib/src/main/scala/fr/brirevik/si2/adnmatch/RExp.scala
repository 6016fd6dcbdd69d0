package fr.brirevik.si2.adnmatch

/** Une expression rationnelle sur les bases. */
sealed trait RExp
/** Une base donnée. */
case class UneBase(b: Base) extends RExp
/** N'importe quelle base (.). */
case object Nqb extends RExp
/** Une répétition, éventuellement vide, de e (e*). */
case class Repete(e: RExp) extends RExp
/** e1 suivie de e2. */
case class Concat(e1: RExp, e2: RExp) extends RExp
/** Exactement n répétitions de e (e{n}). */
case class NFois(e: RExp, n: Int) extends RExp
/** e1 ou e2 (e1|e2). */
case class Choix(e1: RExp, e2: RExp) extends RExp
/** La séquence vide (%). */
case object Vide extends RExp
/** Aucune séquence (@). */
case object Impossible extends RExp
