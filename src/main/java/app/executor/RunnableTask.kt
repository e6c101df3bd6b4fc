/*
 * Marks a Runnable as a task; declares no members of its own.
 */
package app.executor

interface RunnableTask : Runnable
