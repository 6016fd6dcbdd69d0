package fr.brirevik.si2.checkpoint.oracles

/**
  * Code binaire
  * Un code binaire est une liste finie de symboles, dont chacun est, soit le symbole 0 (Zero), soit le symbole 1 (One).
  * On représente un tel code par une liste de type List[Bit].
  *
  * Représente le chiffre 1 en binaire
  */
case object One extends Bit
