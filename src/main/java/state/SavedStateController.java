/* Holds the activity's saved-state registry. */
package state;

public final class SavedStateController {
    public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
}
