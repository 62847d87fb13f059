package com.x5.template;

/**
 * Unchecked exception whose message is the template name alone.
 */
public class TemplateNotFoundException
	extends RuntimeException
{
	/**
	 * Kept in its own field and not passed to the RuntimeException constructor, so getCause()
	 * returns null.
	 */
	public Throwable cause;
	public String templateName;

	/**
	 * @param templateName   The name of the template source to be loaded
	 * @param cause          The cause of this exception
	 */
	public TemplateNotFoundException(String templateName, Throwable cause)
	{
		this.templateName = templateName;
		this.cause = cause;
	}

	/**
	 * @param templateName   The name of the template source to be loaded
	 */
	public TemplateNotFoundException(String templateName)
	{
		// root cause is unknown
		this.templateName = templateName;
	}

	@Override
	public String getMessage()
	{
		return templateName;
	}
}
