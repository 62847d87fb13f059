/*
 * Exception carrying a snippet string; getSnippet and getRestOfLine both return it unchanged.
 */
package com.x5.template;

public class EndOfSnippetException extends Exception
{
	public String snippet;

	public EndOfSnippetException(String snippet)
	{
		this.snippet = snippet;
	}

	public String getSnippet()
	{
		return snippet;
	}

	public String getRestOfLine()
	{
		return snippet;
	}
}
