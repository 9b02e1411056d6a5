package repository;

/**
 * What a presenter's repository is held as: the NetRepository its BaseNetViewModel made.
 */
public interface Repository {
}
