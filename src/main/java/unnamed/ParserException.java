/*
 * Passes either a code and message or a message and cause to BaseEntry.
 */
package unnamed;

public class ParserException extends BaseEntry
{
	public ParserException(int code, String message)
	{
		super(code, message);
	}

	public ParserException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
