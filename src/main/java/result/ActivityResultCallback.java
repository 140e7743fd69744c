/* Receives an activity result, as the contract parsed it. */
package result;

public interface ActivityResultCallback {
    void onActivityResult(Object obj);
}
