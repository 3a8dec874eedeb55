// Stand-in for Fragmentation (not served): a transaction with extra options; the app calls none of its options.
package me.yokeyword.fragmentation;

public abstract class ExtraTransaction {
}
