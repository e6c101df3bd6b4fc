/*
 * Final, memberless class that no other class can extend.
 */
package app.placeholder;

public final class TokenStub {}
