/* Holds the activity's saved-state registry (b). */
package state;

public final class SavedStateController {
    public final SavedStateRegistry b = new SavedStateRegistry();
}
