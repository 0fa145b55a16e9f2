/*
 * Empty final class in this package, declaring no fields or methods.
 */
package palmeiras.figurinhas.vikkynsnorth;

public final class R$dimen {}
