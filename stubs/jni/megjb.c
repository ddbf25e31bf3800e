/*
 * Stand-in for the billing SDK's native library (libmegjb.so), which no registry serves. The game's
 * Java code only loads it, so it is empty.
 */
