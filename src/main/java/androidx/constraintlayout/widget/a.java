package androidx.constraintlayout.widget;

/**
 * A custom attribute of a constraint set, as {@link com.synevik.library.ConstraintState} keeps
 * them by name. ConstraintLayout 2.x has it (ConstraintAttribute); the served 1.1.3 does not, and
 * its callers use no member of it.
 */
public class a {
}
