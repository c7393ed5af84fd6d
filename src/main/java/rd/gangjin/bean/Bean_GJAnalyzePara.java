/*
 * Holds a single public static float for the waveform chart's maximum signal, shared across all
 * instances.
 */
package rd.gangjin.bean;

public class Bean_GJAnalyzePara
{
    //最大值修改
    public static float fMaxBxSignal;//波形图最大信号
}
