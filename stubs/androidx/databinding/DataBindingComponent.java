// Stand-in for the androidx.databinding runtime's DataBindingComponent, not served here: the generated
// bindings pass it around; no binding adapter here needs an instance method, so it stays empty.
package androidx.databinding;

public interface DataBindingComponent {
}
