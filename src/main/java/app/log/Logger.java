package app.log;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles logging across the application.
 */
public abstract class Logger {
	private static final LogTree[] EMPTY_TREES = new LogTree[0];
	private static final List trees = new ArrayList();
	/**
	 * Volatile so each reader sees a fully published array; update by swapping in a new array,
	 * never by writing into the current one.
	 */
	static volatile LogTree[] forest;
	private static final LogTree tree;


	static{
		// Starts empty, so log calls made before any tree is planted do nothing.
		forest = EMPTY_TREES;
		// Forwards every call to all planted trees
		tree = (new Logger.LogTree() {
			@Override
			public void logVerbose( String message, Object... args ){
				// One read of the volatile field; the loop walks that snapshot, so a tree planted
				// mid-call is reached only on the next call.
				Logger.LogTree[] forest = Logger.forest;
				int count = forest.length;

				for ( int i = 0; i < count; ++i ){
					Logger.LogTree tree = forest[ i ];
					// No catch here: a tree that throws stops the trees after it for this call.
					tree.logVerbose( message, args );
				}

			}

			@Override
			public void logDebug( String message, Object... args ){
				LogTree[] forest = Logger.forest;
				int count = forest.length;

				for ( int i = 0; i < count; ++i ){
					LogTree tree = forest[ i ];
					tree.logDebug( message, args );
				}

			}

			@Override
			public void logWarningThrowable( Throwable t ){
				LogTree[] forest = Logger.forest;
				int count = forest.length;

				for ( int i = 0; i < count; ++i ){
					LogTree tree = forest[ i ];
					tree.logWarningThrowable( t );
				}

			}

			@Override
			public void logWarningThrowableMessage( Throwable t, String message, Object... others ){
				LogTree[] forest = Logger.forest;
				int count = forest.length;

				for ( int i = 0; i < count; ++i ){
					LogTree tree = forest[ i ];
					// Passes the varargs array on as one array, not re-wrapped.
					tree.logWarningThrowableMessage( t, message, others );
				}

			}

			@Override
			public void logInfo( String message, Object... args ){
				LogTree[] forest = Logger.forest;
				int count = forest.length;

				for ( int i = 0; i < count; ++i ){
					LogTree tree = forest[ i ];
					tree.logInfo( message, args );
				}

			}

			@Override
			public void logErrorThrowable( Throwable t ){
				LogTree[] forest = Logger.forest;
				int count = forest.length;

				for ( int i = 0; i < count; ++i ){
					LogTree tree = forest[ i ];
					tree.logErrorThrowable( t );
				}

			}

			@Override
			public void logWarning( String message, Object... args ){
				LogTree[] forest = Logger.forest;
				int count = forest.length;

				for ( int i = 0; i < count; ++i ){
					LogTree tree = forest[ i ];
					tree.logWarning( message, args );
				}

			}

			@Override
			public void logErrorThrowableMessage( Throwable t, String message, Object... others ){
				LogTree[] forest = Logger.forest;
				int count = forest.length;

				for ( int i = 0; i < count; ++i ){
					LogTree tree = forest[ i ];
					tree.logErrorThrowableMessage( t, message, others );
				}

			}
		});
	}


	/**
	 * Logs at the verbose level.
	 */
	public static void logVerbose( String message, Object... args ){
		// Every static entry point goes through the forwarding tree.
		tree.logVerbose( message, args );
	}

	/**
	 * Logs at the debug level.
	 */
	public static void logDebug( String message, Object... args ){
		tree.logDebug( message, args );
	}

	/**
	 * Logs at the warning level a throwable object.
	 */
	public static void logWarningThrowable( Throwable t ){
		tree.logWarningThrowable( t );
	}

	/**
	 * Logs at the warning level a throwable object with a message.
	 */
	public static void logWarningThrowableMessage( Throwable throwable, String message, Object... args ){
		tree.logWarningThrowableMessage( throwable, message, args );
	}

	/**
	 * Logs at the info level.
	 */
	public static void logInfo( String message, Object... args ){
		tree.logInfo( message, args );
	}

	/**
	 * Logs at the error level a throwable object.
	 */
	public static void logErrorThrowable( Throwable throwable ){
		tree.logErrorThrowable( throwable );
	}

	/**
	 * Logs at the warning level.
	 */
	public static void logWarning( String message, Object... args ){
		tree.logWarning( message, args );
	}

	/**
	 * Logs at the error level a throwable object with a message.
	 */
	public static void logErrorThrowableMessage( Throwable throwable, String message, Object... args ){
		tree.logErrorThrowableMessage( throwable, message, args );
	}

	/**
	 * Sets a tag for the logger.
	 *
	 * @param tag the tag to set
	 * @return the tree forwarding to all planted trees
	 */
	public static LogTree tag( String tag ){
		Logger.LogTree[] forest = Logger.forest;
		int count = forest.length;

		for ( int i = 0; i < count; ++i ){
			LogTree tree = forest[ i ];
			// Sets the tag only for the calling thread, and only on trees planted now; later trees
			// stay untagged.
			tree.tag.set( tag );
		}

		// Returns the forwarding tree so a log call can follow directly, as in
		// tag(t).logDebug(...).
		return tree;
	}

	/**
	 * Log tree.
	 */
	public abstract static class LogTree {
		/**
		 * Per-thread, so a tag set on one thread never reaches log calls on another; no method
		 * here clears it.
		 */
		final ThreadLocal tag = new ThreadLocal();

		/**
		 * Logs at the verbose level.
		 */
		public abstract void logVerbose( String message, Object... args );

		/**
		 * Logs at the debug level.
		 */
		public abstract void logDebug( String message, Object... args );

		/**
		 * Logs at the warning level a throwable object.
		 */
		public abstract void logWarningThrowable( Throwable t );

		/**
		 * Logs at the error level a throwable object.
		 */
		public abstract void logErrorThrowable( Throwable throwable );

		/**
		 * Logs at the warning level.
		 */
		public abstract void logWarning( String message, Object... args );

		/**
		 * Logs at the info level.
		 */
		public abstract void logInfo( String message, Object... args );

		/**
		 * Logs at the warning level a throwable object with a message.
		 */
		public abstract void logWarningThrowableMessage( Throwable throwable, String message, Object... args );

		/**
		 * Logs at the error level a throwable object with a message.
		 */
		public abstract void logErrorThrowableMessage( Throwable throwable, String message, Object... args );
	}
}
