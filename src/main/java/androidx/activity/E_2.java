/* The type of BackPressedState's callback slot; the app sets none. */
package androidx.activity;

public class E_2 {
}
