// Stand-in for Fragmentation (not served): the enter/exit animations of fragment transactions (none by default).
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
