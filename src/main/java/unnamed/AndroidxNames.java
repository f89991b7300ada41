package unnamed;

/*
 * Hands the copy's names for the served AndroidX libraries other than Compose (lifecycle, core,
 * activity, navigation) on to them.
 */

