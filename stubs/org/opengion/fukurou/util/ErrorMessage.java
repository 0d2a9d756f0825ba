// Stand-in for the framework's class of the same name: only what the plug-ins call.
package org.opengion.fukurou.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects messages with their level (kekka): 0 none, 1 warning, 2 error.
 */
public class ErrorMessage {
	private final List<String> messages = new ArrayList<String>();
	private int kekka;

	/**
	 * Adds one message and raises the level to kekka when it is higher.
	 *
	 * @param row   row number
	 * @param kekka level of this message
	 * @param id    message id
	 * @param args  message arguments
	 */
	public void addMessage( final int row, final int kekka, final String id, final String[] args ) {
		messages.add( "row=" + row + " kekka=" + kekka + " " + id + " " + Arrays.toString( args ) );
		this.kekka = Math.max( this.kekka, kekka );
	}

	/**
	 * @return the highest level added, 0 when there is no message
	 */
	public int getKekka() {
		return kekka;
	}

	/**
	 * @return the messages, one a line
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		for( String msg : messages ) {
			buf.append( msg ).append( '\n' );
		}
		return buf.toString();
	}
}
