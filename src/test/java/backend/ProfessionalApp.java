package backend;

/** What the professional's own app tells the back end, which tests need to move an order on. */
public final class ProfessionalApp {
  private ProfessionalApp() {
  }

  /** The professional marks the order's service completed. */
  public static void complete(Backend backend, String oid) {
    Orders.of(backend.store).get(oid).addProperty("status", Orders.COMPLETED);
  }
}
