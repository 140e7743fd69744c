/* The callback that takes a key's results while its lifecycle is started, and their contract. */
package result;

import androidx.fragment.app.m_2;

import b.b_2;

public final class RegisteredCallback {
    public final b_2 callback;
    public final m_2 contract;

    public RegisteredCallback(b_2 callback, m_2 contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
