package fr.brirevik.si2.adnmatch

/** Une base azotée d'une séquence d'ADN : A, T, C ou G. */
sealed trait Base
case object A extends Base
case object T extends Base
case object C extends Base
case object G extends Base
