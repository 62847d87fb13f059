// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime / baseLibrary, not
// served on Maven Central). The real build generates this interface with one getter per
// instance-method BindingAdapter; this app declares no such adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
