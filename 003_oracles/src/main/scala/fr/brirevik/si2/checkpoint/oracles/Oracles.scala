package fr.brirevik.si2.checkpoint.oracles

/**
  * Oracles guides de spécifications pour les fonctions purement fonctionnelles
  */

object Oracles {

  /* Oracle pour une fonction de calcul des longueurs des éléments d'une liste */
  val oraclelisteLongueurs: List[String] => List[Int] =
    _ map (_.length)

  /**
    * Renvoie, pour une liste donnée, la liste des parités de ses éléments
    */
  //- oracle oraclelisteParites :

  val oraclelisteParites: List[Int] => List[Boolean] =
    // An odd negative value has remainder -1, not 1, so testing against 0 also classifies
    // negatives correctly.
    _ map (_ % 2 == 0)

  /**
    * Renvoie, pour une liste donnée, la liste des éléments de cette liste incrémentés de 1
    */
//  oracle oracleincremente :  
  val oracleincremente: List[Int] => List[Int] =
    _ map(_ + 1)

  /**
    * Inverse toute les valeurs booléennes d'une liste donnée
    */
  //- oracle oracleflip :
  val oracleflip: List[Boolean] => List[Boolean] =
    _ map (!_)

  /**
    * Retourne le double de chaque élément d'une liste
    */
  //- oracle oracledouble :
  val oracledouble: List[Int] => List[Int] =
    _ map {2*_}

  /**
    * Retourne l'opposé de chaque élément d'une liste d'entiers
    */
  //- oracle oracleopposes :
  val oracleopposes: List[Int] => List[Int] =
    _ map {0 - _}

  /**
    * Retourne la liste des éléments pairs contenus dans une liste passée en argument
    */
  //- oracle oracleelementsPairs :
  val oracleelementsPairs: List[Int] => List[Int] =
    _ filter (_ % 2 == 0)

  /**
    * Renvoie la liste des éléments positifs d'une liste donnée
    * puisque négatif est le contraire de positif, on pourrait dire :
    * filter(_>=0) c'estbon
    */
  //- oracle oracleelementsPositifs :
  val oracleelementsPositifs: List[Int] => List[Int] =
    _ filter (_ >= 0)

  /**
    * Renvoie le nombre total d'occurence d'une valeur 'n' donnée dans une liste passée en arguments
    */
  //- oracle oraclecompte :
  val oraclecompte: Int => List[Int] => Int =
    n =>  l => (l filter (_ == n)).size

  /**
    * Renvoie la somme des éléments de la liste passée en argument
    */
  //- oracle oraclesomme :
  val oraclesomme: List[Int] => Int =
    // Starting the fold from 0 makes the sum of an empty list 0.
    _.foldLeft(0) {_ + _}

  /**
    * Renvoie la liste des valeurs correspondant à un booléen True dans une liste de tuples (Boolean, Int)
    */
  //- oracle oraclequeLesVrais :
  val oraclequeLesVrais: List[(Boolean, Int)] => List[Int] =
    // The order of the kept values follows the input.
    _ filter (_._1) map (_._2)

  /**
    * Oracle renvoyant la liste renversée d'une liste passée en argument
    */
  //- oracle oraclerenverse :
  val oraclerenverse: List[String] => List[String] =
    _.reverse

  /**
    * Oracle vérifiant qu'une liste de symboles binaires code un entier pair
    */
  //- oracle oraclecodeEntierPair :
  val oraclecodeEntierPair: List[Bit] => Boolean =
    // The last bit is the least significant one, so the code is even exactly when it ends with
    // Zero; an empty code is never counted as even.
    l => if (!l.isEmpty) l.last == Zero else false

  /**
    * Oracle donnant la position du premier bit non nul dans un code binaire
    */
  //- oracle oraclepremierBitNonNul :
  val oraclepremierBitNonNul: List[Bit] => Int =
    l => {
      // indexOf gives -1 when the code holds no One.
      val i = l.indexOf(One)
      // With no One, the position is one past the end, so List(Zero, Zero) gives 2 and Nil gives
      // 0.
      if (i == -1) l.length else i
    }

  /**
    * Oracle qui double un code binaire
    */
  //- oracle oracledoubler :
  val oracledoubler : (List[Bit]) => List[Bit]=
    l => l match {
      case Nil => Nil
      // Appending one Zero shifts the code one place left, so 1 0 1 becomes 1 0 1 0; Nil stays Nil
      // rather than becoming a lone Zero.
      case _ => l ++ (Zero :: Nil)
    }

  /**
    * Oracle qui réalise un décalage de n bits d'un code binaire
    */
  //- oracle oracleshiftLeft :
  val oracleshiftLeft : (Int, List[Bit])=> List[Bit]=
    (n,l)  => (l ++ List.fill(n)(Zero)).takeRight(l.length)

  /**
    * Oracle qui complémente un code binaire
    */
  //- oracle oraclecomplement :
  val oraclecomplement : List[Bit] => List[Bit]=
    // Only Zero and One are matched; any other Bit makes this throw a MatchError.
    _.map {
      case Zero => One
      case One => Zero
    }

  /**
    * Oracle testant si une liste d'entiers contient n zéros
    */
  //- oracle oraclenbZeros :
  val oraclenbZeros  : (List[Int],Int) => Boolean =
    (l,n) => oraclecompte(0)(l) == n

  /**
    * Oracle testant si la somme des éléments d'une liste d'entiers est égale à n
    */
  //- oracle oraclesommeEgalA :
  val oraclesommeEgalA: (List[Int], Int) => Boolean =
    (l, n) => oraclesomme(l) == n

  /**
    * Calcule de la liste constituée
    * des n premières chaînes de caractères de L
    */
  //- oracle oraclelesPremiers :
  val oraclelesPremiers : (Int, List[String])=> List[String] =
    (n,l) => l.take(n)

  /**
    * Calcule de la liste constituée
    * de toutes les chaînes de caractères de L sauf les n premières
    */
  //- oracle oraclesaufPremiers :
  val oraclesaufPremiers : (Int,List[String]) => List[String] =
    (n,l) => l.drop(n)

  /**
    * Oracle testant si la liste L contient n chaînes de caractères
    */
  //- oracle oraclebonneLongueur :
  val oraclebonneLongueur: (List[String], Int) => Boolean=
    (l,n) => l.length == n

  /**
    * Oracle remplaçant toutes les occurrences d’un élément dans une liste par un autre
    */
  //- oracle oracleremplace :
  val oracleremplace : (List[Int], Int, Int) => List[Int] =
    (l, e1, e2) => l.map(e => if(e==e1) e2 else e)

  /**
    * Oracle sommant les longueurs des éléments d'une liste de chaînes de caractères
    */
  //- oracle oraclesommeLongueurs :
  val oraclesommeLongueurs : (List[String]) => Int=
    l => oraclelisteLongueurs(l).sum

  /**
    * La somme des premières composantes des éléments d'une liste de couples d'entiers
    */
  //- oracle oraclesommePremieresComposantes :
  val oraclesommePremieresComposantes: List[(Int, Int)] => Int =
    l => (l map (_._1)).sum

  /**
    * La liste des nombres de n à 0 (par ordre décroissant)
    */
  //- oracle oraclelisteDec :
  val oraclelisteDec: Int => List[Int] =
    // The end bound of List.range is exclusive, so -1 keeps 0 in the list: 3 gives 3, 2, 1, 0, and
    // a negative n gives Nil.
    List.range(_, -1,-1)

  /**
    * La liste des nombres pairs de n à 0 (par ordre décroissant)
    */
  //- oracle oraclelisteDecPairs :
  val oraclelisteDecPairs : Int => List[Int]=
     // For 5 this gives 4, 2, 0.
     n => List.range(n,-1,-1) filter(_ %2 == 0)

}
