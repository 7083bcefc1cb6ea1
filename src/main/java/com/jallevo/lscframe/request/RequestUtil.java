/*
 * Declares a package-private class with no members.
 */
package com.jallevo.lscframe.request;

class RequestUtil {
}
