// Stand-in for Play services' result status type (no members are read).
package app.result;

public class ResultData {
}
