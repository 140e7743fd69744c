/* Receives an activity result, as the contract parsed it. */
package b;

public interface b_2 {
    void a(Object obj);
}
