/* A system bar style: the colour drawn behind the bar in light mode (a) and in dark mode (b). */
package androidx.activity;

public final class G_2 {
    public final int a;
    public final int b;

    public G_2(int lightScrim, int darkScrim) {
        this.a = lightScrim;
        this.b = darkScrim;
    }
}
