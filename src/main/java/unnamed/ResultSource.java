package unnamed;

/** The InMobi source a result comes from (SwitchRunnable case 12 hands it to the SDK): the type only. */
public class ResultSource {
}
