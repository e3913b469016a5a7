/*
 * Picks which PlayInfo entry of a PlayInfoList to play, given a requested quality label and a
 * preference between encrypted and plain streams. Each entry's quality becomes an index from FD
 * (0) to OD (6). For Mts data that index comes from the activity name or the largest frame
 * dimension; otherwise it comes from the definition string. A non-final request is first moved to
 * the nearest quality that some entry offers. Within that quality, mp4 beats flv, which beats
 * m3u8.
 */
package com.aliyun.vodplayer.core;

import android.text.TextUtils;

import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;
import com.aliyun.vodplayer.utils.VcPlayerLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualityChooser {

    private static final String TAG = QualityChooser.class.getSimpleName();

    public enum ChoosePriority {
        //只选不加密
        NormalOnly,
        //只选加密
        EncryptionOnly,
        //优先选加密，次选普通
        EncryptionNormal
    }

    /**
     * Indices run from lowest to highest quality and double as positions in quality_index, so each
     * value must match the label at that position; i_unknow (-1) marks anything that cannot be
     * mapped.
     */
    private final static int i_unknow = -1;
    private final static int i_fd = 0;
    private final static int i_ld = 1;
    private final static int i_sd = 2;
    private final static int i_hd = 3;
    private final static int i_2k = 4;
    private final static int i_4k = 5;
    private final static int i_od = 6;

    // 查找可用清晰度时相对请求清晰度的偏移顺序
    private final static int[] qualities = new int[]{
            i_fd, -1,
            i_ld, -2,
            i_sd, -3,
            i_hd, -4,
            i_2k, -5,
            i_4k, -6,
            i_od,
    };

    /**
     * Indexed by the constants above, so quality_index[i_hd] is "HD"; each lookup in this class
     * rules out -1 before indexing.
     */
    private final static String[] quality_index = new String[]{"FD", "LD", "SD", "HD", "2K", "4K", "OD"};

    /**
     * Last label resolved by the three-argument getMatchPlayInfo, which sets it before matching
     * any entry, so it changes even when that call then returns null; until then it reads "OD".
     */
    private String currentQualityStr = "OD";
    private String mClientRand;
    private PlayInfoList mPlayInfoList;
    /**
     * Mts derives quality through getQualityValue; any other value, null included, uses the
     * definition string.
     */
    private InfoFrom mInfoFrom = null;

    public String getClientRand() {
        return mClientRand;
    }

    public String getCurrentQuality() {
        return currentQualityStr;
    }

    public enum InfoFrom {
        Mts,
        Saas
    }

    public QualityChooser(PlayInfoList playList, String clientRand, InfoFrom from) {
        mPlayInfoList = playList;
        mClientRand = clientRand;
        mInfoFrom = from;
    }

    public QualityChooser(PlayInfoList playList, String clientRand) {
        this(playList, clientRand, InfoFrom.Saas);
    }

    public PlayInfo getMatchPlayInfo(String qualityStr, boolean isFinalQuality) {
        return getMatchPlayInfo(qualityStr, isFinalQuality, ChoosePriority.EncryptionNormal);
    }

    /**
     * 返回所有播放信息
     */
    public List<PlayInfo> getAllPlayInfo() {
        if (mPlayInfoList == null) {
            VcPlayerLog.w(TAG, "mPlayInfoList == null");
            return null;
        }
        return mPlayInfoList.getPlayInfos();
    }

    /**
     * 按优先级返回每个清晰度去重后的播放信息，没有时返回null
     */
    public List<PlayInfo> getMatchPlayInfo(ChoosePriority priority) {
        if (mPlayInfoList == null) {
            VcPlayerLog.w(TAG, "mPlayInfoList == null");
            return null;
        }
        List<PlayInfo> playInfos = mPlayInfoList.getPlayInfos();
        if (playInfos == null) {
            VcPlayerLog.w(TAG, "playInfos == null");
            return null;
        }
        // EncryptionNormal enables both kinds, and the other two enable one each; a null priority
        // enables none, so the method ends up returning null.
        boolean hasEncryptionVideo = false;
        boolean hasNormalVideo = false;

        if (priority == ChoosePriority.EncryptionNormal || priority == ChoosePriority.EncryptionOnly) {
            hasEncryptionVideo = true;
        }
        if (priority == ChoosePriority.EncryptionNormal || priority == ChoosePriority.NormalOnly) {
            hasNormalVideo = true;
        }
        List<PlayInfo> normalList = new ArrayList<>();
        List<PlayInfo> encryptionList = new ArrayList<>();
        for (PlayInfo playInfo : playInfos) {
            boolean encryption = playInfo.isEncryption();
            if (encryption && hasEncryptionVideo) {
                encryptionList.add(playInfo);
            } else if (!encryption && hasNormalVideo) {
                normalList.add(playInfo);
            }
        }
        // 以防每个质量有多个 相同格式视频，去重
        Map<String, PlayInfo> encryptionMap = new HashMap<>();
        // Per definition, a new entry replaces the stored one unless the stored one is m3u8, so
        // the first m3u8 sticks and otherwise the last entry wins; e.g. HD mp4, HD m3u8, HD flv
        // leaves the m3u8. The plain loop below uses the same rule.
        for (PlayInfo encryption : encryptionList) {
            PlayInfo playInfo = encryptionMap.get(encryption.getDefinition());
            if (playInfo!=null){
                if (playInfo.getFormat().equalsIgnoreCase("m3u8")){
                    //保留下
                }else{
                    encryptionMap.put(encryption.getDefinition(), encryption);
                }
            }else{
                encryptionMap.put(encryption.getDefinition(), encryption);
            }

        }

        Map<String, PlayInfo> normalMap = new HashMap<>();
        for (PlayInfo normal : normalList) {
            PlayInfo playInfo = normalMap.get(normal.getDefinition());
            if (playInfo!=null){
                if (playInfo.getFormat().equalsIgnoreCase("m3u8")){
                    //保留下
                }else{
                    normalMap.put(normal.getDefinition(), normal);
                }
            }else{
                normalMap.put(normal.getDefinition(), normal);
            }

        }

        Map<String, PlayInfo> allMap = new HashMap<>();
        allMap.putAll(normalMap);
        // Encrypted entries go in after plain ones, so where a definition has both kinds the
        // encrypted entry wins.
        allMap.putAll(encryptionMap);

        // At most one entry per definition string, keyed by definition even for Mts data, in
        // HashMap order rather than by quality; an empty result becomes null.
        Collection<PlayInfo> allValues = allMap.values();
        if (allValues == null || allValues.isEmpty()) {
            return null;
        }
        return new ArrayList<>(allValues);
    }

    /**
     * 根据清晰度和优先级查找播放信息，格式依次优先mp4、flv、m3u8
     */
    public PlayInfo getMatchPlayInfo(String qualityStr, boolean isFinalQuality, ChoosePriority priority) {
        if (mPlayInfoList == null) {
            VcPlayerLog.w(TAG, "mPlayInfoList == null");
            return null;
        }
        List<PlayInfo> playInfos = mPlayInfoList.getPlayInfos();
        if (playInfos == null) {
            VcPlayerLog.w(TAG, "playInfos == null");
            return null;
        }

        // With isFinalQuality true the label is used as given, with no check that any entry offers
        // it.
        String finalQualityStr = qualityStr;
        if (!isFinalQuality) {
            //需要结合playInfo拿到真正能用的清晰度，不能用的，就找相近的。
            int ordinal_qualityStr = getFinalQuality(qualityStr);
            // A request that resolves to -1 becomes null here, which ends the lookup at the empty
            // check below.
            finalQualityStr = ordinal_qualityStr == i_unknow ? null : quality_index[ordinal_qualityStr];
        }
        VcPlayerLog.w(TAG, "finalQualityStr == " + finalQualityStr);

        if (TextUtils.isEmpty(finalQualityStr)) {
            return null;
        }
        currentQualityStr = finalQualityStr;

        //转化为清晰度序号
        int mwh = mapQualityStrToIndex(finalQualityStr);

        Map<String, PlayInfo> normalMap = new HashMap<>();
        Map<String, PlayInfo> encryptionMap = new HashMap<>();
        //把不加密的和加密的分别装入map
        for (PlayInfo info : playInfos) {
            // Bucketed by lowercased format, so among same-quality entries of one format the last
            // one in the list is kept.
            int localMwh = mInfoFrom == InfoFrom.Mts ? getQualityValue(info) : mapQualityStrToIndex(info.getDefinition());
            // An unrecognised final label maps to -1 and then matches entries whose own quality
            // also maps to -1.
            if (mwh == localMwh) {
                //不加密的
                if (!info.isEncryption()) {
                    //为了保证格式的优先级，我们这里直接用格式作为key，这样后来的就会替代掉以前的同格式的
                    normalMap.put(info.getFormat().toLowerCase(), info);
                } else {
                    encryptionMap.put(info.getFormat().toLowerCase(), info);
                }
            }
        }
        // Encrypted entries are tried first, in the order mp4, flv, m3u8; any other format is
        // never returned.
        if (priority == ChoosePriority.EncryptionNormal || priority == ChoosePriority.EncryptionOnly) {
            VcPlayerLog.w(TAG, "看看是否能播放加密视频");
            //如果有加密
            //第一选择mp4
            PlayInfo mp4Info = encryptionMap.get("mp4");
            VcPlayerLog.w(TAG, "mp4Info == " + mp4Info);
            if (mp4Info != null) {
                return mp4Info;
            }
            //第二选择flv
            PlayInfo flvInfo = encryptionMap.get("flv");
            VcPlayerLog.w(TAG, "flvInfo == " + flvInfo);
            if (flvInfo != null) {
                return flvInfo;
            }
            //第三选择 m3u8
            PlayInfo m3u8Info = encryptionMap.get("m3u8");
            VcPlayerLog.w(TAG, "m3u8Info == " + m3u8Info);
            if (m3u8Info != null) {
                return m3u8Info;
            }
        }

        //如果没有加密，没必要继续
        if (priority == ChoosePriority.EncryptionOnly) {
            return null;
        }

        // Under EncryptionNormal, plain entries are reached only when no encrypted mp4, flv or
        // m3u8 matched.
        if (priority == ChoosePriority.EncryptionNormal || priority == ChoosePriority.NormalOnly) {
            //如果没有加密，看看有没有明码的。
            VcPlayerLog.w(TAG, "看看是否能播放不加密视频");
            PlayInfo mp4Info = normalMap.get("mp4");
            VcPlayerLog.w(TAG, "mp4Info == " + mp4Info);
            if (mp4Info != null) {
                return mp4Info;
            }
            PlayInfo flvInfo = normalMap.get("flv");
            VcPlayerLog.w(TAG, "flvInfo == " + flvInfo);
            if (flvInfo != null) {
                return flvInfo;
            }
            PlayInfo m3u8Info = normalMap.get("m3u8");
            VcPlayerLog.w(TAG, "m3u8Info == " + m3u8Info);
            if (m3u8Info != null) {
                return m3u8Info;
            }
        }
        if (priority == ChoosePriority.NormalOnly) {
            return null;
        }
        // Also reached for a null priority, since none of the branches above apply to it.
        VcPlayerLog.w(TAG, "return null ");
        return null;
    }

    /**
     * 处理外部设置的清晰度不被支持的情况。
     * 例如外部传入“HD”，但是播放信息中可能并不支持这个清晰度，那么这里需要处理成相近的支持的清晰度。
     */
    private int getFinalQuality(String qualityStr) {
        // Probes the request plus the offsets in qualities (0, -1, +1, -2, +2, ...) and takes the
        // first supported index, so the nearest quality wins and the lower one wins a tie. For
        // example, HD (3) with only LD (1) and 4K (5) offered tries 3, 2, 4, 1 and returns LD.
        int index = mapQualityStrToIndex(qualityStr);
        List<Integer> supportQualities = getSupportQualities();
        int finalQualityIndex = index;
        Integer maxQualityIndex;
        for (int i = 0; i < qualities.length; i++) {
            // With no hit, the requested index comes back unchanged. An unknown request (-1)
            // probes -1, -2, 0, -3, 1, and so on up to 5, so it lands on the lowest offered
            // quality from FD to 4K; if OD is the only one offered, it stays -1.
            maxQualityIndex = (qualities[i] + index);
            if (supportQualities.contains(maxQualityIndex)) {
                finalQualityIndex = maxQualityIndex;
                break;
            }
        }
        return finalQualityIndex;
    }

    /**
     * Distinct offered quality indices in first-seen order; entries that map to -1 are skipped.
     */
    private List<Integer> getSupportQualities() {
        List<Integer> supportQualityIndexs = new ArrayList<Integer>();
        List<PlayInfo> playInfos = mPlayInfoList.getPlayInfos();
        if (!(mPlayInfoList == null || playInfos == null)) {
            int index;
            for (PlayInfo info : playInfos) {
                if (mInfoFrom == InfoFrom.Mts) {
                    index = getQualityValue(info);
                } else {
                    index = mapQualityStrToIndex(info.getDefinition());
                }

                if (index != -1) {
                    if (!supportQualityIndexs.contains(index)) {
                        supportQualityIndexs.add(index);
                    }
                }
            }
        }

        return supportQualityIndexs;
    }

    //QualityValue 只在MTS请求中使用
    public static String getQualityStrMts(PlayInfo playInfo) {
        // Label for a single entry from its activity name or size; getQualityStr below uses the
        // definition instead. Both give null for a null entry or an unmappable quality.
        return playInfo == null ? null : ((getQualityValue(playInfo) == -1) ? null : quality_index[getQualityValue(playInfo)]);
    }

    public static String getQualityStr(PlayInfo playInfo) {
        return playInfo == null ? null : ((mapQualityStrToIndex(playInfo.getDefinition()) == -1) ? null : quality_index[mapQualityStrToIndex(playInfo.getDefinition())]);
    }

    private static int getQualityValue(PlayInfo info) {
        if (info == null) {
            return -1;
        }
        int quality = mapQualityFromAcNameToIndex(info.getActivityName());
        // An activity name containing either marker string forces OD; otherwise the quality
        // follows the largest frame dimension.
        return quality == -1 ? mapQualityFromMaxwhToIndex(info.getMaxWH()) : quality;
    }

    private static int mapQualityFromAcNameToIndex(String activityName) {
        int quality = i_unknow;
        if (!TextUtils.isEmpty(activityName) && (activityName.contains("S00000001-100000") || activityName.contains("S00000001-200000"))) {
            quality = i_od;
        }
        return quality;
    }

    /**
     * Exact, case-sensitive match on the seven labels; null or any other string gives -1.
     */
    private static int mapQualityStrToIndex(String definition) {
        int quality = i_unknow;
        if ("FD".equals(definition)) {
            quality = i_fd;
        } else if ("LD".equals(definition)) {
            quality = i_ld;
        } else if ("SD".equals(definition)) {
            quality = i_sd;
        } else if ("HD".equals(definition)) {
            quality = i_hd;
        } else if ("2K".equals(definition)) {
            quality = i_2k;
        } else if ("4K".equals(definition)) {
            quality = i_4k;
        } else if ("OD".equals(definition)) {
            quality = i_od;
        }
        return quality;
    }

    /**
     * Inclusive upper bounds, with zero or less also counting as FD: 1920 gives HD and 1921 gives
     * 2K. Above 3840 the result is -1, so OD comes only from the activity name.
     */
    private static int mapQualityFromMaxwhToIndex(int maxWH) {
        int version = i_unknow;
        if (maxWH <= 640) {
            version = i_fd;
        } else if (maxWH <= 960) {
            version = i_ld;
        } else if (maxWH <= 1280) {
            version = i_sd;
        } else if (maxWH <= 1920) {
            version = i_hd;
        } else if (maxWH <= 2560) {
            version = i_2k;
        } else if (maxWH <= 3840) {
            version = i_4k;
        }
        return version;
    }
}
