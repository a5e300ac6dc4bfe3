// Stand-in for Kotlin's Lambda base class; only orphan code extends it.
package lambda;

public abstract class FunctionBase {
    public FunctionBase(int arity) {
    }
}
