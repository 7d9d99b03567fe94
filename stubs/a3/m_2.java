/*
 * Stand-in for the minifier's name of a Play services client internal (the AppSet client holder).
 */
package a3;

public class m_2 {
    public Object f;
}
