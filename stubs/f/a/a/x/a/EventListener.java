// Stand-in for libGDX's scene2d EventListener (the code never names it; placeholder name).
// handle returns true when the listener handled the event.
package f.a.a.x.a;

public interface EventListener {
    boolean handle(f_2 event);
}
