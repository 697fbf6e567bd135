/*
 * Callbacks for decrement and increment clicks, each receiving a string value.
 */
package edu.velvavan;

public interface CounterListner{

    public void onDecClick(String val);
    public void onIncClick(String val);

}
