/*
 * Declares Zero as a single, shared value of type Bit.
 */
package fr.brirevik.si2.checkpoint.oracles

/**
 * Being a case object, Zero prints as "Zero" and equals only itself.
 */
case object Zero extends Bit
