// Stand-in for Google's consent SDK (UMP) form dismissed listener.
package m3;

public interface b_2 {
    void a();
}
