/*
 * Stand-in for the TitleProvider of the ViewFlow widget library, which no registry here serves:
 * gives the title of each page of a ViewFlow.
 */
package org.taptwo.android.widget;

public interface TitleProvider {
	String getTitle(int position);
}
